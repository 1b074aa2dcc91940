// Stand-in for the Meizu push SDK's PushSwitchStatus (not served).
package com.meizu.cloud.pushsdk.platform.message;

public class PushSwitchStatus {
}
