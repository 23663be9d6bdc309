package app.ui.text

/** 내 역할 변경 문구를 담는다. */
class ChangeRoleHolder(

    /** 내 역할 변경 문구다. */

    private val changeMeRole: ErrorText2 = ErrorText2(),
)
