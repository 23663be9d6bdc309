package app.ui.text

/** 교환/반품 문구를 담는다. */
class ExchangeReturnHolder(

    /** 교환/반품 문구다. */

    private val exchangeReturn: PrerequisitesText = PrerequisitesText(),
)
