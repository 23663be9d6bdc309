package app.ui.text

import app.res.ResourceIds

/** 베타 배너와 실시간 STT 미지원 안내 문구를 담는다. */
class BetaBannerNotice(

    /** 베타 배너 문구를 반환한다. */
    val betaBanner: TextRes = TextRes(ResourceIds.common_beta_banner),

    /** 실시간 STT 미지원 안내 문구를 반환한다. */
    val unsupportRealtimeStt: BannerText2 = BannerText2(),
)
