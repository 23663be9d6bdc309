package com.dordavel.channel.desk.android.model.response
