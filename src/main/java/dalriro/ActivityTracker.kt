package dalriro

import android.app.Activity
import android.app.Application
import kotlinx.coroutines.flow.SharedFlow

/**
 * 앱의 현재 포그라운드 Activity 를 추적하는 포트.
 * 리뷰 매니저는 UI 구동이 필요하므로 Activity 참조가 반드시 필요하다.
 */
public interface ActivityTracker : Application.ActivityLifecycleCallbacks {
    /**
     * 현재 포그라운드(onActivityResumed 이후 ~ onActivityPaused 이전) Activity.
     * 포커스가 비어있을 때는 null.
     */
    public val currentActivity: Activity?

    /**
     * Activity 가 resumed(새로 포커스 획득) 될 때마다 emit 되는 핫 스트림.
     * "이벤트 발생 시점 Activity" 가 필요한 경우 스냅샷 대신
     * 이 스트림을 관찰한다.
     */
    public val activityFlow: SharedFlow<Activity>
}
