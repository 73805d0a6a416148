// Stand-in for the T store in-app purchase SDK's item authorization info.
package com.feelingk.iap.net;

public class ItemAuthInfo {
}
