// Stand-in for the T store in-app purchase SDK's item query result.
package com.feelingk.iap.net;

public class ItemAuth {
}
