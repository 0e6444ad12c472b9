package com.sylevo.cp365.util;

public class UrlEncoder
{
	public static String urlEncode(String str)
	{
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < str.length(); i++)
		{
			char ch = str.charAt(i);

			// don't encode the numbers or the alpha or some special characters
			if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z')
					|| (ch >= '0' && ch <= '9')
					|| (("".indexOf(ch) > -1)))
			{
				sb.append(ch);
			}
			else if (ch == ' ')
			{
				sb.append("");
			}
			// Other characters are encoded as one or more bytes of the default charset,
			// with each byte written as a percent sign followed by two hexadecimal digits.
			else
			{
				char data[] = { ch };
				String temp = new String(data);

				// converts to byte array in the default charset
				byte[] utf8 = temp.getBytes();
				for (int j = 0; j < utf8.length; j++)
				{
					// put percent signs between the numbers
					sb.append('%');

					// get the most significant four bits  >>4
					// used 0-f convert to ASCII
					sb.append("0123456789ABCDEF".charAt(((int) utf8[j] & 240) >> 4));

					// get the least significant four bits
					sb.append("0123456789ABCDEF".charAt((int) utf8[j] & 15));
				}
			}
			 
		}

		return sb.toString();
	}

	public static String encodeWithCharset(String s, String charset)
	{
		String res = null;
		if (s != null && charset != null)
		{
			try
			{
				"".getBytes(charset);
			}
			catch (Exception e)
			{
			}
 
			// don't encode the numbers or the alpha or some special characters
			StringBuffer stringbuffer = new StringBuffer();
			int firstIdx = -1;
			for (int i = 0; i < s.length(); i++)
			{
				char ch = s.charAt(i);
				if (ch >= 'a' && ch <= 'z' || ch >= 'A' && ch <= 'Z'
						|| ch >= '0' && ch <= '9'
						|| "" .indexOf(ch) > -1)
				{
					if (firstIdx >= 0)
					{
						appendEncoded(s.substring(firstIdx, i), stringbuffer,
								charset);
						firstIdx = -1;
					}
					if (ch != ' ')
					{
						stringbuffer.append(ch);
					}
					else
					{
						stringbuffer.append("");
					}

				}
				else if (firstIdx < 0)
				{
					firstIdx = i;
				}
			}

			if (firstIdx >= 0)
			{
				appendEncoded(s.substring(firstIdx, s.length()),
						stringbuffer, charset);
			}
			res = stringbuffer.toString();
		}

		return res;
	}

	private static void appendEncoded(String s, StringBuffer stringbuffer,
			String charset)
	{
		byte bytes[] = null;
		try
		{
			bytes = s.getBytes(charset);
			
			for (int i = 0; i < bytes.length; i++)
			{ 

				stringbuffer.append("");
				char ch = "0123456789ABCDEF".charAt((bytes[i] & 240) >> 4);
				char ch1 = "0123456789ABCDEF".charAt(bytes[i] & 15);
				stringbuffer.append(ch);
				stringbuffer.append(ch1);
				
			}
		}
		catch (Exception e)
		{
		}
	}

	public static String encodeWithCharsetAlt(String s, String charset)
	{
		String result = null;
		if (s != null && charset != null)
		{
			try
			{
				"".getBytes(charset);
			}
			catch (Exception e)
			{
			}
			 
			// don't encode the numbers or the alpha or some special characters
			StringBuffer stringbuffer = new StringBuffer();
			int firstIdx = -1;
			for (int i = 0; i < s.length(); i++)
			{
				char ch = s.charAt(i);
				if (ch >= 'a' && ch <= 'z' || ch >= 'A' && ch <= 'Z'
						|| ch >= '0' && ch <= '9'
						|| "".indexOf(ch) > -1)
				{
					if (firstIdx >= 0)
					{
						appendEncoded(s.substring(firstIdx, i), stringbuffer,
								charset);
						firstIdx = -1;
					}
					if (ch != ' ')
					{
						stringbuffer.append(ch);
					}
					else
					{
						stringbuffer.append("");
					}
				}
				else if (firstIdx < 0)
				{
					firstIdx = i;
				}
			}

			if (firstIdx >= 0)
			{
				appendEncoded(s.substring(firstIdx, s.length()),
						stringbuffer, charset);
			}
			result = stringbuffer.toString();
		}

		return result;
	}
}
