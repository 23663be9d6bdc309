package app.messaging.query

import repository.MediumRepository

/**
 * 주어진 mediumId를 가진 Medium이 리포지토리의 목록에 있는지 검증하는 구현체 입니다.
 *
 * @param mediumRepository Medium 채널의 목록을 가진 리포지토리
 * */
class MediumMembershipChecker(
    private val mediumRepository: MediumRepository
) {
    fun containsMedium(mediumId: String): Boolean {
        return mediumRepository.getCachedMedia()
            .any { it.mediumId == mediumId }
    }
}
