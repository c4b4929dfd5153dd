/*
 * A named reference value that may be marked mandatory. It is valid unless it is mandatory and its
 * value is empty.
 */
package com.seldalio.common;

import java.io.Serializable;

public class References implements Serializable
{
	private static final long serialVersionUID = -8530672656852979436L;

	public String reference;
	public String refValue;
	public boolean mandatory;

	public References()
	{
		refValue = "";
		mandatory = false;
	}

	public boolean isValid()
	{
		boolean valid = true;
		// An optional reference is valid even when refValue is empty.
		if (mandatory)
		{
			if (refValue.length() == 0)
				valid = false;
		}
		return valid;
	}
}
