package state

/** An action a screen runs on its image (see ImageActions for the shared constants). */
interface ImageAction
