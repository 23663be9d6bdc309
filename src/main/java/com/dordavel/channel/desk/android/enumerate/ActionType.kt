/*
 * Pairs each action kind with a drawable reference in icon.
 */
package com.dordavel.channel.desk.android.enumerate

import app.res.Drawables

enum class ActionType(val icon: Int) {
    Add(Drawables.add),
    Done(Drawables.done),
    More(Drawables.more),
    Back(Drawables.back),
    Exit(Drawables.exit),
    Refresh(Drawables.refresh),
    Sort(Drawables.sort),
    Setting(Drawables.setting),
    FavoriteOn(Drawables.favoriteOn),
    FavoriteOff(Drawables.favoriteOff),
    Search(Drawables.search),

    Copy(Drawables.copy),

    Remove(Drawables.remove),

    History(Drawables.history),

    OperatorOn(Drawables.operatorOn),
    OperatorOff(Drawables.operatorOff),

    Invite(Drawables.invite),
    Filter(Drawables.filter),

    Chat(Drawables.chat),
    Meet(Drawables.meet),
    /**
     * Shares its drawable with Meet, so the two can't be told apart by icon alone.
     */
    ActiveMeet(Drawables.meet),

    /**
     * Uses 0, which is never a valid Android resource id, as a no-icon value.
     */
    None(0),
}
