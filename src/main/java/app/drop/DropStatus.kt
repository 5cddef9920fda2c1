package app.drop

/**
 * Integer drop status codes; each value is the wire code, not the ordinal.
 */
enum class DropStatus constructor(val value: Int) {
    DROP_STATUS_UNSPECIFIED(0), // Статус не выбран/не установлен
    DROP_STATUS_DRAFT(1), // Черновик, не опубликован
    DROP_STATUS_PUBLISHED(2), // Опубликован
    DROP_STATUS_ACTIVE(3), // Можно покупать
    DROP_STATUS_SOLD_OUT(4), // Дроп завершён
}
