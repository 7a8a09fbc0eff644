package di

import activation.ActivationContract

/**
 * Marks a fragment that the activity's injector fills in (the injection marker under another name).
 */
interface Injectable : ActivationContract
