package app.lineup

/**
 * Helper each large player card holder is built with (as its scrollHelper); the recovered holder
 * keeps it but calls nothing on it.
 */
class UiItemMapper
