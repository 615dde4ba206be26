package be.elranor.jdirsize.util;

import be.elranor.jdirsize.Main;

import java.text.NumberFormat;
import java.util.MissingResourceException;

/**
 * Some utility methods which can be invoked from anywhere within the application
 * 
 */
public abstract class Util
{

	
	/**
	 * Format a given data size as text using the "closest" unit which could be applied
	 * @param dataSize		Data size to be formatted
	 * @param decimals		Number of decimals for the formatted data
	 * @return Data size formatted as a String
	 */
	public static String formatByteValue(long dataSize, int decimals)
    {
        // Minimum and maximum fraction digits are both set, so the value always shows exactly that
        // many decimals, using the default locale's separators.
        NumberFormat formatter = NumberFormat.getInstance();
        formatter.setMinimumFractionDigits(decimals);
        formatter.setMaximumFractionDigits(decimals);
        double floatSize = 0;

        String byteUnit = " bytes";
        // Units step by 1024 and are chosen on the absolute value, so negative sizes get the same
        // unit as positive ones. GB is the largest unit. With 1 decimal, 1536 gives "1.5kB" in an
        // English locale. Only the byte unit carries a leading space.
        if (Math.abs(dataSize) < 1024L) floatSize =  dataSize;
        else if (Math.abs(dataSize) >= 1024L && Math.abs(dataSize) < 1048576L)
        {
            byteUnit = "kB";
            floatSize = (double)dataSize / 1024D;
        }
        else if (Math.abs(dataSize) >= 1048576L && Math.abs(dataSize) < 1073741824L)
        {
            byteUnit = "MB";
            floatSize = (double)dataSize / 1048576D;
        }
        else
        {
            byteUnit = "GB";
            floatSize = (double)dataSize / 1073741824D;
        }

        StringBuffer byteSize = new StringBuffer();
        byteSize.append(formatter.format(floatSize)).append(byteUnit);
        return byteSize.toString();
    }
    
    
	/** 
	 * Retrieve the extension of a given file name
	 * @param  fileName File name, without path component
	 * @return Extension string (without the dot delimiter) or null if not available
	 */
    public static String getExtension(String fileName)
    {
    	String result = null;
    	// fileName must not be null. "archive.tar.gz" gives "gz", while "README" and "file." give
    	// null.
    	if ((fileName.indexOf('.') != -1) && (fileName.lastIndexOf('.') != fileName.length() - 1)) 
    	{
    		result = fileName.substring(fileName.lastIndexOf('.') + 1);
    	}
    	return result;
    }
    

	/**
	 * Returns the highest number within an array of numbers
	 * @param  numbers 				Array of numbers
	 * @throws IllegalArgumentException If no array was defined or if the array does not contain any numbers
	 * @return Highest number
	 */
	 public static long getMax(long[] numbers) throws IllegalArgumentException
	{
		if (numbers == null || numbers.length == 0) throw new IllegalArgumentException();
		long result = numbers[0];
		for (int i=1; i<numbers.length; i++)
		{
			result = Math.max(result, numbers[i]);
		}
		return result;
	}

	/**
	 * Retrieve a given String from the localised resource bundle. Returns null if a problem occurred
	 * @param key 	Resource key
	 * @return The resource string
	 */
	public static String getText(String key)
	{
		String result = null;
		try
		{
			// Any failure, not only a missing key, results in null.
			result = Main.getNLSResources().getString(key);
		}
		catch (MissingResourceException exc) 
		{
			exc.printStackTrace();
		}
		catch (Throwable t) { }
		return result;
	}

}
