/*
 * Holds a name, description and an initially empty entry list.
 */
package com.nhncorp.mobilesec.litmus;

import java.util.ArrayList;
import java.util.List;

final class CheatInfo{
	String name;
	String description;
	List entries;

	 CheatInfo(CheckGameCheatClass checker)
	{
		entries = new ArrayList();
	}
}
