/*
 * Splits a path string into directory, base name and extension using the given separator
 * characters, each located with lastIndexOf.
 */
package jp.quatenex.sklinebirzzle;

public class Filename {
	private String mFullPath;
	private char mPathSeparator;
	private char mExtensionSeparator;

	public Filename(String fullPath, char pathSeparator, char extensionSeparator) {
		mFullPath = fullPath;
		mPathSeparator = pathSeparator;
		mExtensionSeparator = extensionSeparator;
	}

	public String path() {
		int nSep = mFullPath.lastIndexOf(mPathSeparator);
		return nSep < 0 ? "" : mFullPath.substring(0, nSep);
	}

	public String filename() {
		int nSep = mFullPath.lastIndexOf(mPathSeparator);
		int nDot = mFullPath.lastIndexOf(mExtensionSeparator);
		// A separator character at or before the last path separator, or absent (-1 against -1),
		// is not an extension. With '/' and '.', "a.b/c" gives filename "c" and extension "".
		if (nDot <= nSep)
			nDot = mFullPath.length();
		return mFullPath.substring(nSep + 1, nDot);
	}

	public String extension() {
		int nSep = mFullPath.lastIndexOf(mPathSeparator);
		int nDot = mFullPath.lastIndexOf(mExtensionSeparator);
		return nDot <= nSep ? "" : mFullPath.substring(nDot + 1);
	}
}
