// Stand-in for the T store in-app purchase SDK's item use result.
package com.feelingk.iap.net;

public class ItemUse {
}
