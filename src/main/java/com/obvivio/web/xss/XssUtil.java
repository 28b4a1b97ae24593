package com.obvivio.web.xss;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * This class provides methods to check whether a specific string contains
 * Cross-Site Scripting (XSS) issue
 */
public class XssUtil
{
	private static final String[] CROSS_SITE_SCRIPT =
	{
			"</script>", "<script>", "<script ", "<script/>", "<script/",
			"<meta ", "<img ", "<link ", "<link/", "</iframe>", "<iframe>", "<iframe ",
			"</frameset>", "<frameset>", "<frameset ",
			"<frame ", "</object>", "<object>", "<object ",
			"</embed>", "<embed>", "<embed ",
			"</form>", "<form>", "<form ", "</applet>", "<applet>", "<applet ",
			"</style>", "<style>", "<style ", "<bgsound ", "<layer ", "<base>"
	};
	private static final String[] ON_JSEVENT_CROSS_SITE_SCRIPT =
	{
			"onabort", "onblur", "onchange", "onclick", "onerror", "onfocus",
			"onkeydown", "onkeypress", "onkeyup", "onload", "onmouseout",
			"onmouseover", "onresize", "onsubmit", "onunload", "style",

			"onactivate", "onafterprint", "onafterupdate", "onbeforeactivate",
			"onbeforecopy", "onbeforecut", "onbeforedeactivate",
			"onbeforeeditfocus", "onbeforepaste", "onbeforeprint",
			"onbeforeunload", "onbeforeupdate", "onbounce", "oncellchange",
			"oncontextmenu", "oncontrolselect", "oncopy", "oncut",
			"ondataavailable", "ondatasetchanged", "ondatasetcomplete",
			"ondblclick", "ondeactivate", "ondrag", "ondragend",
			"ondragenter", "ondragleave", "ondragover", "ondragstart",
			"ondrop", "onerrorupdate", "onfilterchange", "onfinish",
			"onfocusin", "onfocusout", "onhelp", "onlayoutcomplete",
			"onlosecapture", "onmousedown", "onmouseenter", "onmouseleave",
			"onmousemove", "onmouseup", "onmousewheel", "onmove", "onmoveend",
			"onmovestart", "onpaste", "onpropertychange", "onreadystatechange",
			"onreset", "onresizeend", "onresizestart", "onrowenter",
			"onrowexit", "onrowsdelete", "onrowsinserted", "onscroll",
			"onselect", "onselectionchange", "onselectstart", "onstart",
			"onstop",

			"document.createelement", "document.writeln", "document.write",
			"document", "window", "location", "href", "prompt", "confirm",
			"alert", "/src", "eval"
	};

	/**
	 * Convenience method for user to check if a String variable contains Cross-Site Scripting (XSS) issue
	 *
	 * @param input String to be checked for Cross-Site Scripting
	 * @return true if input contains Cross-Site Scripting (XSS) issue, otherwise return false;
	 */
	public static boolean isCrossSite(String input)
	{
		boolean result = isCrossSiteTag(input, CROSS_SITE_SCRIPT);
		// A further full test (preprocessString()) is needed only if the above check passes.
		if(!result)
		{
			result = isCrossSiteTag(preprocessString(input), CROSS_SITE_SCRIPT)
					? true
					: isCrossSite(input, ON_JSEVENT_CROSS_SITE_SCRIPT);
		}

		return result;
	}

	public static String preprocessString(String s)
	{
		if (s == null) return null;
		s = removeSpace(s, '<');	//remove space after <
		s = new StringBuffer(s).reverse().toString();
		s = removeSpace(s, '/');	//remove space before /
		s = removeSpace(s, '>');	//remove space before >
		return new StringBuffer(s).reverse().toString();
	}

	public static String removeSpace(String s, char c)
	{
        if (s == null)
           return null;
        StringBuffer sb = new StringBuffer();
        boolean foundChar = false;
        for (int i = 0; i < s.length(); i++)
        {
           char current = s.charAt(i);
           if (current == c)
           {
              foundChar = true;
              sb.append(current);
              continue;
           }
           if (foundChar)
           {
              if (current != ' ' && current != '\u0000') //Add more white space characters here if necessary.
              {
                 foundChar = false;
                 sb.append(current);
              }
           }
           else
              sb.append(current);
        }
        return sb.toString();
	}

	private static String removeConsecutiveBlankSpaces(String input)
	{
		char[] inputArray = input.toCharArray();

		//Used to keep track of previous character in traversing the input String.
		char previousLetter = ' ';

		final int space = 32;
		final int horizontalTab = 9;
		final int newLine = 10;

		StringBuffer sb = new StringBuffer();
		int inputLength = inputArray.length;
		char letter;
		for (int i = 0; i < inputLength; i++)
		{
			letter = inputArray[i];
			if (letter != space && letter != horizontalTab && letter != newLine)
			{
				previousLetter = letter;
				sb.append(letter);
			}
			else
			{
				char nextLetter = ' ';
				if (i + 1 < inputLength)
				{
					nextLetter = inputArray[i + 1];
					if (nextLetter == space || nextLetter == horizontalTab || nextLetter == newLine)
					{
						continue;
					}
				}
				if (nextLetter == '>' || ('A' > previousLetter || previousLetter > 'Z') && ('a' > previousLetter || previousLetter > 'z'))
				{
					continue;
				}
				sb.append(' ');
			}
		}
		return sb.toString();
	}

	private static String trimAllWhiteSpaces(String s)
	{
		char[] sArray = s.toCharArray();
		StringBuffer sb = new StringBuffer();
		final int space = 32;
		final int horizontalTab = 9;
		final int newLine = 10;
		for (char letter: sArray)
		{
			if (letter != space && letter != horizontalTab && letter != newLine)
			{
				sb.append(letter);
			}
		}
		return sb.toString();
	}

	private static boolean isPreviousCharXSSCandidate(int pos, String input, String keyword)
	{
		char[] inputArray = input.toCharArray();
		boolean xssCandidate = false;

		char c;
		c = inputArray[pos -1];

		if ("document".equalsIgnoreCase(keyword) || "window".equalsIgnoreCase(keyword) || "location".equalsIgnoreCase(keyword)
				|| "document.createElement".equalsIgnoreCase(keyword) || "document.writeln".equalsIgnoreCase(keyword)
				|| "document.write".equalsIgnoreCase(keyword) || "prompt".equalsIgnoreCase(keyword)
				|| "confirm".equalsIgnoreCase(keyword) || "href".equalsIgnoreCase(keyword))
		{
			for (int i = pos - 1; i > 0; i--)
			{
				c = inputArray[i];
				if (c == ' ')
				{
					continue;
				}
				if (c == ';')
				{
					xssCandidate = true;
					break;
				}
				if (c == '=')
				{
					if ("document.createElement".equalsIgnoreCase(keyword) || "prompt".equalsIgnoreCase(keyword)
							|| "confirm".equalsIgnoreCase(keyword) || "document".equalsIgnoreCase(keyword)
							|| "window".equalsIgnoreCase(keyword)|| "location".equalsIgnoreCase(keyword))
					{
						xssCandidate = true;
					}
					break;
				}
				if ((c == '.' || c == '"') && "location".equalsIgnoreCase(keyword))
				{
					xssCandidate = true;
					break;
				}
				if ((c == '"' || c == '\'') && ("location".equalsIgnoreCase(keyword) || "href".equalsIgnoreCase(keyword)))
				{
					if (pos + keyword.length() < inputArray.length && inputArray[pos + keyword.length()] == c)
					{
						xssCandidate = true;
					}
					break;
				}
				if (("href".equalsIgnoreCase(keyword)) && i == pos - 1 && inputArray[i] == 'a' && i - 1 >= 0 && inputArray[i - 1] == '<')
				{
					xssCandidate = true;
					break;
				}
				if (c == '*' && inputArray[pos - 2] == '\'' && ("prompt".equalsIgnoreCase(keyword) || "confirm".equalsIgnoreCase(keyword)))
				{
					xssCandidate = true;
				}
				break;
			}
			return xssCandidate;
		}

		if(c==' '||c=='\''||c=='"')
		{
			xssCandidate = true;
		}
		else if("alert".equalsIgnoreCase(keyword))
		{
			if(' '<=c&&c<='/' )
			{
				xssCandidate = true;
			}
			else if(':'<=c&&c<='}')
			{
				//a regular character
				if('A'<=c&&c<='Z'||'a'<=c&&c<='z')
				{
					xssCandidate = false;
				}
				else
				{
					xssCandidate = true;
				}
			}
		}
		else if("/src".equalsIgnoreCase(keyword))
		{
			xssCandidate = true;
		}
		else if("eval".equalsIgnoreCase(keyword))
		{
			if('A'<=c&&c<='Z'||'a'<=c&&c<='z')
			{
				xssCandidate = false;
			}
			else
			{
				xssCandidate = true;
			}
		}
		return xssCandidate;
	}

	//checks the keywords in the lower-cased input with white space runs made one space, then with all white space removed
	private static boolean isCrossSite(String input, String[] keywords)
	{
		if (input == null)
		{
			return false;
		}

		input = input.toLowerCase(Locale.US).replaceAll("[ \t\n]+", " ");
		String stripped = trimAllWhiteSpaces(input);
		if (!stripped.equals(input) && isCrossSite(stripped, keywords))
		{
			return true;
		}
		for (int i = 0; i < keywords.length; i++)
		{
			List<Integer> posIndexes = new ArrayList<Integer>();
			int pos, startingPos;
			startingPos = input.indexOf(keywords[i]);
			do
			{
				pos = startingPos;
				posIndexes.add(Integer.valueOf(pos));
				//Determine if current keyword string occurs later on in text string
				startingPos = input.indexOf(keywords[i], pos + 1);
			}
			while (startingPos >= 0);
			for (int j = 0; j < posIndexes.size(); j++)
			{
				pos = posIndexes.get(j).intValue();
				if(pos ==-1||pos==0)
				{
					continue;
				}
				if(isPreviousCharXSSCandidate(pos, input, keywords[i]))
				{
					char[] inputArray = input.toCharArray();
					String keyword = keywords[i];
					int k = pos + keyword.length();
					char c;
					for (; k < inputArray.length; k++)
					{
						c = inputArray[k];
						if (c == ' ')
						{
							continue;
						}
						else
						{
							if ("document.createElement".equalsIgnoreCase(keyword) || "document.writeln".equalsIgnoreCase(keyword)
									|| "document.write".equalsIgnoreCase(keyword) || "prompt".equalsIgnoreCase(keyword)
									|| "confirm".equalsIgnoreCase(keyword) || "alert".equalsIgnoreCase(keyword) || "eval".equalsIgnoreCase(keyword))
							{
								if (c == '(')
								{
									//function call
									return true;
								}
							}
							else if ("href".equalsIgnoreCase(keyword))
							{
								if (inputArray[pos + keyword.length()] == '=')
								{
									if (k + 1 < inputArray.length && (inputArray[k + 1] == '"' || inputArray[k + 1] == '\''))
									{
										return true;
									}
								}
								else
								{
									return false;
								}
							}
							else if (c == '=')
							{
								/**
								 * If keyword is followed by c == '=', in case keyword is "image.src="
								 */
								return true;
							}
							else if ("location".equalsIgnoreCase(keyword) && (c == '.' || c == '('))
							{
								return true;
							}
							else if (c == '[' && ("document".equalsIgnoreCase(keyword) || "window".equalsIgnoreCase(keyword)))
							{
								return true;
							}
							else if (c == '"' || c == '\'')
							{
								if (("location".equalsIgnoreCase(keyword) || "href".equalsIgnoreCase(keyword))
										&& (input.indexOf("[\"" + keyword + "\"]") > -1 || input.indexOf("=\"" + keyword + "\"") > -1
												|| input.indexOf("['" + keyword + "']") > -1 || input.indexOf("='" + keyword + "'") > -1))
								{
									return true;
								}
							}
							break;
						}
					}

				}
			}
		}
		return false;
	}

	private static boolean isCrossSiteTag(String input, String[] keywords)
	{
		if (input == null)
		{
			return false;
		}

		input = removeConsecutiveBlankSpaces(input.toLowerCase(Locale.US));
		for(int i =0;i<keywords.length;i++)
		{
			if (input.indexOf(keywords[i]) != -1)
			{
				return true;
			}
		}

		return false;
	}
}
