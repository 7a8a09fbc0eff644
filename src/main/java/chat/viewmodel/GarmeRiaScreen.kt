package chat.viewmodel

// The chat screen, as these helpers name it.
typealias GarmeRiaScreen = com.jalbedor.garmeria.presentation.chat.ChatScreen
