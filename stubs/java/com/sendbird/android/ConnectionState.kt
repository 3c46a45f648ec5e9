// Stand-in for the Sendbird Chat SDK v4: state of the connection to Sendbird.
package com.sendbird.android

enum class ConnectionState { CONNECTING, OPEN, CLOSED }
