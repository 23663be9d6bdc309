package metrics

import lantevo.LanteVo

/** 프레임 리스너와 DataConsumer를 통합한 인터페이스. */
interface MetricsListener : LanteVo.Listener, DataConsumer
