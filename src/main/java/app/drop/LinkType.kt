package app.drop

/**
 * Integer link type codes; entries match by value, so keep numbers stable.
 */
enum class LinkType constructor(val value: Int) {
    LINK_TYPE_UNSPECIFIED(0), // Не выбрано
    LINK_TYPE_ADDITIONAL_INFO(1), // Дополнительная информация для дропа
    LINK_TYPE_EXCEL_URL(2), // Данные в формате Excel - ссылка
}
