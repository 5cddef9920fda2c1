package app.drop

/**
 * Integer price type codes used by Price.type; keep values stable.
 */
enum class PriceType constructor(val value: Int) {
    PRICE_TYPE_UNSPECIFIED(0), // Не выбрано
    PRICE_TYPE_COINS(1), // Цена в коинах
    PRICE_TYPE_FUSD(2), // Цена в фудоллрах
    PRICE_TYPE_APPLE(3), // Цена для эпловского кошелька
    PRICE_TYPE_GOOGLE(4), // Цена для гугловского кошелька
}
