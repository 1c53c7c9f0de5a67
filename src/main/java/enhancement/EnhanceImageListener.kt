package enhancement

/**
 * The screen that hosts the enhance face list; the list's clicks go to it (FacesController reads
 * it back as the enhance activity).
 */
interface EnhanceImageListener
