/*
 * A serializable message made of a header byte array and a body byte array.
 */
package com.nhncorp.mrs.message;

import java.io.Serializable;

public interface Message extends Serializable {

  byte[] getHeader();

  byte[] getBody();
}
