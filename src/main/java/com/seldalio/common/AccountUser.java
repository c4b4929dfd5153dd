package com.seldalio.common;

import java.io.Serializable;

/**
 * The account a booking is charged to, stored inside the serialized Job.
 */
public class AccountUser implements Serializable
{
	private static final long serialVersionUID = 7215842203981460237L;

	public String account;
	public String username;
	public String password;
}
