package com.seldalio.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The stops of a trip, pickup first and drop-off last, stored inside the serialized Job.
 */
public class Vias implements Serializable
{
	private static final long serialVersionUID = 5902713346618520984L;

	public List<Address> vias = new ArrayList<Address>();

	/**
	 * With two or more stops, the last index is the drop-off.
	 */
	public int getCount()
	{
		return vias.size();
	}
}
