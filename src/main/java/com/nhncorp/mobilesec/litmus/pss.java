/*
 * Package-private holder of four fields, user, pid, ppid and command, with no methods.
 */
package com.nhncorp.mobilesec.litmus;

final class pss {
	String user;
	int pid;
	int ppid;
	String command;
}
