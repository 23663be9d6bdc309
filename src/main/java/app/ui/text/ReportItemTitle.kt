package app.ui.text

import app.res.ResourceIds

/** 보고서 항목과 제목 문구를 담는다. */
class ReportItemTitle(

    /** 보고서 항목 문구를 반환한다. */
    val reportItem: DescribedTitle2 = DescribedTitle2(),

    /** 보고서 제목 문구를 반환한다. */
    val title: TextRes = TextRes(ResourceIds.team_reports_manager_rating_report_title),
)
