/*
 * Tests FileUtility: resource and real-path lookup through the web app, recursive copy, list and
 * remove, WAR creation, file-modification listeners, and document path building. tree creates a
 * temporary folder holding a.txt and sub/b.txt, and each test works on its own copy. Listings are
 * compared after sorting, because the order the listing methods return is not relied on.
 */
package com.obvivio.activeportal.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.obvivio.WebApp;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarFile;

import javax.servlet.ServletContext;

import org.junit.Test;

public class FileUtilityTest {
	private static File tree() throws Exception {
		File dir = Files.createTempDirectory("fu").toFile();
		new File(dir, "sub").mkdir();
		Files.write(new File(dir, "a.txt").toPath(), "A".getBytes());
		Files.write(new File(dir, "sub/b.txt").toPath(), "B".getBytes());
		return dir;
	}

	private static List<String> sorted(List<String> list) {
		List<String> copy = new ArrayList<String>(list);
		Collections.sort(copy);
		return copy;
	}

	@Test
	public void resourcesThroughTheServletConfigAndTheWebAppPath() throws Exception {
		// Sets up the servlet context before FileUtility resolves any resource or path.
		WebApp.context();
		assertNotNull(FileUtility.getResourceAsStream("/WEB-INF/web-config.xml"));
		assertNull(FileUtility.getResourceAsStream("/WEB-INF/missing.xml"));
		assertTrue(new File(FileUtility.getRealPath("/WEB-INF/web-config.xml")).isFile());
		// Even with a null ServletContext, the path still resolves to the real file.
		assertTrue(new File(FileUtility.getRealPath((ServletContext) null, "/WEB-INF/web-config.xml")).isFile());
		assertTrue(FileUtility.isRealPathWorking());
	}

	@Test
	public void copyListAndRemove() throws Exception {
		File src = tree();
		File dst = new File(src.getParentFile(), src.getName() + "-copy");
		FileUtility.copy(src.getPath(), dst.getPath());
		String sep = File.separator;
		// The default listing gives relative paths, with directories ending in the separator.
		assertEquals(Arrays.asList("a.txt", "sub" + sep, "sub" + sep + "b.txt"), sorted(FileUtility.listFiles(dst.getPath())));
		// With NAMEONLY, directories are left out and only bare file names remain.
		assertEquals(Arrays.asList("a.txt", "b.txt"), sorted(FileUtility.listFiles(dst.getPath(), FileUtility.LISTFILES_NAMEONLY)));
		// Flags combine by bit OR. After sorting, the first entry is a.txt as an absolute path.
		assertEquals(new File(dst, "a.txt").getAbsolutePath(), sorted(FileUtility.listFiles(dst.getPath(),
				FileUtility.LISTFILES_ABSOLUTEPATH | FileUtility.LISTFILES_REVERSEORDER)).get(0));
		// The count of 4 covers the root, a.txt, sub and sub/b.txt, so both folders and files are
		// counted, the root included.
		assertEquals(4, FileUtility.remove(dst.getPath(), true));
		assertFalse(FileUtility.isFileExists(dst.getPath()));
	}

	@Test
	public void warFileMarksProductionAndSkipsTemporaryFiles() throws Exception {
		File dir = tree();
		new File(dir, "WEB-INF").mkdir();
		Files.write(new File(dir, "WEB-INF/.production").toPath(), "old".getBytes());
		File tmp = new File(dir, "tmp");
		tmp.mkdir();
		Files.write(new File(tmp, "x.tmp").toPath(), "X".getBytes());
		FileUtility.setTemporaryDirectory(tmp);
		FileUtility.setLogDirectory(new File(dir, "logs"));
		// The WAR is written beside the folder, not inside it, so it does not pack itself.
		File war = new File(dir.getParentFile(), dir.getName() + ".war");
		assertTrue(FileUtility.createWarFile(dir.getPath(), war.getPath()));
		try (JarFile jar = new JarFile(war)) {
			List<String> names = new ArrayList<String>();
			jar.stream().forEach(e -> names.add(e.getName()));
			// No tmp entries are present, because the folder set as temporary directory is
			// skipped. The manifest is added.
			assertEquals(Arrays.asList("META-INF/", "META-INF/MANIFEST.MF", "WEB-INF/", "WEB-INF/.production", "a.txt",
					"sub/", "sub/b.txt"), sorted(names));
			// The existing .production content is replaced by the production-mode marker.
			assertEquals("<ProductionMode>true</ProductionMode>",
					new String(jar.getInputStream(jar.getEntry("WEB-INF/.production")).readAllBytes()));
		}
	}

	@Test
	public void monitorTellsListenersOfChangesAndDocPathsGetFolders() throws Exception {
		File dir = tree();
		File a = new File(dir, "a.txt");
		IFileModifiedListener listener = mock(IFileModifiedListener.class);
		FileUtility.monitorFileModification(a);
		FileUtility.addFileModifiedListener(listener);
		// Moving the modification time back makes it differ from the recorded one, so monitorFiles
		// reports the file.
		a.setLastModified(a.lastModified() - 10000);
		FileUtility.monitorFiles();
		verify(listener).modified(a);
		// The listener is removed so it does not stay registered after the test.
		FileUtility.removeFileModifiedListener(listener);

		// Worked example: base, "reports" and "out/a.pdf" join into base/reports/out/a.pdf, and
		// the out folder is created.
		String doc = FileUtility.proccessDocPath(dir.getPath() + File.separator, "reports", "out/a.pdf");
		assertEquals(dir.getPath() + File.separator + "reports" + File.separator + "out/a.pdf", doc);
		assertTrue(new File(doc).getParentFile().isDirectory());
		// A path that is already absolute comes back unchanged, and the base and folder are
		// ignored.
		assertEquals(a.getPath(), FileUtility.proccessDocPath("/home/", "x", a.getPath()));
	}
}
