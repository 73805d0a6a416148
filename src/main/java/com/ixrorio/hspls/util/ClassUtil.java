/*
 * Builds a readable dump of an object's field values by reflection. It walks from the object's
 * runtime class up through its superclasses, collects one "name=value" line per declared field
 * into a list, and wraps that list in the class name.
 */
package com.ixrorio.hspls.util;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ClassUtil {

	/**
	 * String으로 출력
	 * 
	 * @param object
	 * @return 출력할 일이 없으므로 String만 리턴
	 */
	public static String toString(Object object) {
		String ret = null;
		try {
			List<Object> list = new ArrayList<Object>();
			ClassUtil.toString(object, object.getClass(), list);
			ret = object.getClass().getName() + "[\n";
			ret += list.toString();
			ret += "]\n";
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Stays null if any exception is caught, for example when object is null.
		return ret;
	}

	private static void toString(Object object, Class<?> cls, List<Object> list) {
		try {
			Field[] connFields = cls.getDeclaredFields();
			// Private fields must be made accessible, or get(object) throws and the whole class's
			// fields are lost to the catch.
			AccessibleObject.setAccessible(connFields, true);
			for (int i = 0; i < connFields.length; i++) {
				list.add(connFields[i].getName() + "="
						+ connFields[i].get(object) + "\n");
			}
			// Recurses only while the superclass itself has a superclass, so the walk stops before
			// Object is reached.
			if (cls.getSuperclass().getSuperclass() != null) {
				ClassUtil.toString(object, cls.getSuperclass(), list);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
