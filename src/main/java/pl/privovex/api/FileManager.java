/*
 * Static helpers that create a file if it is absent and append text to it. IO errors are printed
 * and swallowed, so callers never see a failure.
 */
package pl.privovex.api;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class FileManager 
{
	public static void CreateFile(File file)
	{
		try
		{
			if(!file.exists())
			{
				file.createNewFile();
			}
		}
		catch (IOException IOe)
		{
			IOe.printStackTrace();
		}
	}
	
	public static void WriterlnFile(File file, String text)
	{
		try
		{
			if(!file.isFile())
			{
				file.createNewFile();
			}
			// FileWriter with true appends, so each call adds to the end instead of truncating,
			// and the writer is reopened and closed on every call.
			PrintWriter pw = new PrintWriter(new FileWriter(file, true));
			pw.println(text);
			pw.close();
		}
		catch (IOException IOe)
		{
			IOe.printStackTrace();
		} 	
	}
	
	public static void WriterFile(File file, String text)
	{
		try
		{
			if(!file.isFile())
			{
				file.createNewFile();
			}
			PrintWriter pw = new PrintWriter(new FileWriter(file, true));
			pw.print(text);
			pw.flush();
			pw.close();
		}
		catch (IOException IOe)
		{
			IOe.printStackTrace();
		} 
	}

}
