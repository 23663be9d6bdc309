package app.segment.list

import base.Releasable

interface SegmentSelectPresenter : Releasable {
}
