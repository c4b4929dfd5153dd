package com.seldalio.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Turns a Serializable object into the Base64 text stored in a table's value column, and back.
 */
public class Serializer
{
	/**
	 * Returns null when the object can't be serialized.
	 */
	public static String serialize(Object obj)
	{
		try
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(obj);
			out.close();
			// NO_WRAP must match the flag used in deserialize.
			return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
		} catch (IOException e)
		{
			LOG.e("Booker", "Serializer serialize: " + e.getMessage());
			return null;
		}
	}

	/**
	 * Throws when the text is not a serialized object.
	 */
	public static Object deserialize(String str) throws IOException, ClassNotFoundException
	{
		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str, Base64.NO_WRAP)));
		try
		{
			return in.readObject();
		} finally
		{
			in.close();
		}
	}
}
