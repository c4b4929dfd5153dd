package com.seldalio.common;

import com.seldalio.conf.SeldalioDefs;

import java.io.Serializable;
import java.util.List;

/**
 * A booking's progress, stored inside the serialized Job.
 */
public class Status implements Serializable
{
	private static final long serialVersionUID = -3867219450317702541L;

	/**
	 * One of SeldalioDefs.STATUS_*.
	 */
	public int status = SeldalioDefs.STATUS_UNKNOWN;
	/**
	 * Minutes to arrival; 0 when not known.
	 */
	public int eta = 0;
	/**
	 * Index in Vias of the next stop.
	 */
	public int nextStop = 0;
	/**
	 * Null or empty when no route is predicted.
	 */
	public List<Integer> route = null;
}
