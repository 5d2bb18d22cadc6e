/*
 * Event for AC_Main_Base's subscriber on the event bus.
 */
package com.quateno.bean.eventtypes;

public class ET_AC_Main_Base {
}
