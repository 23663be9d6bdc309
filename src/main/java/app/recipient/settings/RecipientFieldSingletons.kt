/*
 * Gathers the shared composable lambdas in one object, where each property reads the instance held
 * by its own wrapper object.
 */
package app.recipient.settings

/**
 * RecipientField와 관련된 람다들을 싱글톤 객체로 관리합니다.
 * 각 람다는 한 번만 생성되어, 재구성 시 새로운 인스턴스가 생성되지 않습니다.
 */
object RecipientFieldSingletons {
    // 각 람다를 별도의 @Composable function으로 wrapping
    val decorationBox = DecorationBoxLambda.instance

    val emptyRecipientContent = EmptyRecipientLambda.instance

    val twoChipsContent = TwoChipsLambda.instance

    val manyChipsContent = ManyChipsLambda.instance

    val multipleChipsContent = MultipleChipsLambda.instance
}
