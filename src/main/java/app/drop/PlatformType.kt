package app.drop

/**
 * Integer platform codes matched by value in PaymentPlatform.platformType.
 */
enum class PlatformType constructor(val value: Int) {
    PLATFORM_TYPE_UNSPECIFIED(0), // Не выбрано
    PLATFORM_TYPE_MOBILE(1), // Цена на мобильном приложении
    PLATFORM_TYPE_WEB(2), // Цена для веба
}
