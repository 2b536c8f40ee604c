package app.history.ad

/**
 * 广告位信息
 */
enum class AdSlot constructor(val id: Int, val description: String) {
    /**
     * 历史上的今天首页
     */
    AD_INNER_1(1, "历史上的今天首页展示插屏"),

    /**
     * 点击节日切换展示插屏
     */
    AD_INNER_2(2, "点击节日切换展示插屏"),

    /**
     * 点击节气切换展示插屏
     */
    AD_INNER_3(3, "点击节气切换展示插屏")

}
