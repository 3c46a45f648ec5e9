// Stand-in for the Sendbird Chat SDK v4: a user's membership state in a group channel.
package com.sendbird.android.user

enum class MemberState { NONE, INVITED, JOINED }
