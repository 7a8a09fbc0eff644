package module

/**
 * Module of the activation-notifications graph; its bindings come from the app graph.
 */
class AppModule
