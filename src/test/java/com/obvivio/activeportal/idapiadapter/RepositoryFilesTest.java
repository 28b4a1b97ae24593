/*
 * Tests the repository adapters against the volume from StandIn.server(): folder listing with
 * search conditions, recursive file selection with embedded content, file details, paged ACLs,
 * folder creation, move and copy, updates and deletes, upload and download, user profiles, and
 * version metadata. All tests share the static VOL, so anything one test creates stays visible to
 * the others. Tests that build their own tree therefore put it under a test-specific top-level
 * folder such as /t5browse or /t5acl, while the others read fixture paths such as
 * /Resources/Sales.rptdesign. Most calls go through run, which fails at the call itself if the
 * adapter left an error object.
 */
package com.obvivio.activeportal.idapiadapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obvivio.StandIn;
import com.obvivio.activeportal.beans.ProfileBean;
import com.obvivio.schemas.*;
import com.obvivio.standin.Volume;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RepositoryFilesTest {
	/**
	 * Shared by every test in the class and never reset, so paths created here must not clash
	 * between tests.
	 */
	private static final Volume VOL = StandIn.server().getVolume();

	/**
	 * Returns the raw response so callers can cast it to the expected response type. Tests that
	 * expect a failure call StandIn.run directly, because the null-error assertion here would stop
	 * them.
	 */
	private static Object run(AcBaseAdapter adapter, String... params) {
		Object result = StandIn.run(adapter, params);
		assertNull(adapter.getErrorObj());
		return result;
	}

	/**
	 * A null array is treated as empty, so an adapter that returns no files gives an empty list
	 * instead of throwing. Order is kept, so the toString comparisons below also check the
	 * adapter's ordering.
	 */
	private static List<String> names(File[] files) {
		List<String> names = new ArrayList<String>();
		for (File f : files == null ? new File[0] : files)
			names.add(f.getName());
		return names;
	}

	private static ArrayOfString strings(String... s) {
		return new ArrayOfString(s);
	}

	@Test
	public void browsesFoldersWithConditions() {
		VOL.folder("/t5browse");
		VOL.folder("/t5browse/Sub");
		VOL.file("/t5browse/a.rptdesign", new byte[1], null);
		VOL.file("/t5browse/b.rptdocument", new byte[1], null);
		AcGetFolderItemsAdapter all = new AcGetFolderItemsAdapter();
		all.setFolderName("/t5browse");
		run(all);
		// Three items come back: the subfolder Sub plus both files, so an unfiltered listing mixes
		// folders and files.
		assertEquals(3, all.getFiles().length);
		assertTrue(all.hasDirectory());
		assertEquals("Sub", ((File) all.getFolders().get(0)).getName());

		AcGetFolderItemsAdapter designs = new AcGetFolderItemsAdapter();
		designs.setFolderName("/t5browse");
		// The name pattern matches only a.rptdesign, so the folder Sub is filtered out and
		// hasDirectory turns false.
		designs.addSearchCondition(FileField.Name, "*.rptdesign");
		run(designs);
		assertFalse(designs.hasDirectory());
	}

	@Test
	public void selectsFilesRecursivelyByFolderNameAndWithContent() {
		SelectFilesAdapter byName = new SelectFilesAdapter();
		byName.setWorkingFolderName("/Home");
		SelectFilesResponse r = (SelectFilesResponse) run(byName);
		// The selection starts at /Home but finds a file two levels down, so it is recursive, and
		// getName returns the full path.
		assertTrue(names(r.getItemList().getFile()).contains("/Home/Administrator/Sales.rptdocument"));

		// Only the Id and Name columns are requested; the second argument is left null.
		AcSelectFilesAdapter content = new AcSelectFilesAdapter(new String[] {"Id", "Name"}, null);
		content.setName("/Resources/Customers.rptdesign");
		content.setLatestVersionOnly();
		content.setGetContent(SelectFilesContent.Embed);
		r = (SelectFilesResponse) run(content);
		// setLatestVersionOnly keeps the count at one file even if older versions exist.
		assertEquals(Long.valueOf(1), r.getTotalCount());
		// With Embed, the bytes come back in the content item list rather than on the file record.
		assertEquals("<report name=\"Customers\"/>", new String(r.getContentItemList().getFileContent(0).getContent().getContentData()));
	}

	@Test
	public void readsFileDetails() {
		GetFileDetailsResponse r = (GetFileDetailsResponse) run(new AcGetFileDetailsAdapter(), "name", "/Resources/Sales.rptdesign");
		assertEquals(VOL.byPath("/Resources/Sales.rptdesign").id, r.getFile().getId());
		// The ACL comes back in the same response as the file record.
		assertNotNull(r.getACL());

		AcGetFileDetailsAdapter2 two = new AcGetFileDetailsAdapter2();
		two.setFileId(VOL.byPath("/Home/Administrator/Sales.rptdocument").id);
		run(two);
		assertEquals("/Home/Administrator/Sales.rptdocument", two.getFileName());
		// The type is the extension without its dot.
		assertEquals("rptdocument", two.getFileType());
		assertEquals("Private", two.getAccessType());
	}

	@Test
	public void pagesThroughTheAclAndFindsOutputPrivileges() {
		// The folder gets three user permissions and the .xls file gets one, so the two ACLs can
		// be told apart by size.
		Volume.Item folder = VOL.folder("/t5acl");
		Volume.Item xls = VOL.file("/t5acl/Sales.xls", new byte[0], null);
		for (int i = 1; i <= 3; i++)
			folder.permissions.put("user" + i, "VR");
		xls.permissions.put("Administrator", "VRWDG");

		AcGetFileACLAdapter page = new AcGetFileACLAdapter();
		page.setFileName("/t5acl");
		// A fetch size of 2 against 3 entries forces a second page: the first call returns 2 and
		// reports a total of 3.
		page.setFetchSize(2);
		run(page);
		assertEquals(2, page.getACL().getPermission().length);
		assertEquals(Integer.valueOf(3), page.getTotalCount());
		// Passing the returned handle back is how the next page is requested. It yields the
		// remaining entry, user3, after which the handle is null, meaning no more pages.
		page.setFetchHandle(page.getFetchHandle());
		run(page);
		assertEquals("user3", page.getACL().getPermission(0).getUserName());
		assertNull(page.getFetchHandle());

		// In "folder" mode the folder argument decides the result, giving the three-entry ACL of
		// /t5acl.
		AcGetFileACLAdapter forFolder = AcGetFileACLAdapter.getOutputFilePrivilege("x.rptdocument;1", "/t5acl", null, "folder", StandIn.handler());
		assertEquals(Integer.valueOf(3), forFolder.getTotalCount());
		// In "latest" mode with the ExcelData format, the returned ACL is the VRWDG one set on
		// Sales.xls, not an ACL of the versioned .rptdocument that was named.
		AcGetFileACLAdapter latest = AcGetFileACLAdapter.getOutputFilePrivilege("/t5acl/Sales.rptdocument;4", null, "ExcelData", "latest", StandIn.handler());
		assertNull(latest.getErrorObj());
		assertEquals("VRWDG", latest.getACL().getPermission(0).getAccessRight());
		// In "template" mode no adapter is returned at all.
		assertNull(AcGetFileACLAdapter.getOutputFilePrivilege("/t5acl/Sales.rptdocument", null, null, "template", StandIn.handler()));
	}

	@Test
	public void createdFoldersShowInTheListing() {
		AcCreateFolderAdapter byName = new AcCreateFolderAdapter();
		byName.setWorkingFolderName("/Home/Administrator");
		byName.setName("t5made");
		byName.setDescription("made by name");
		run(byName);
		AcCreateFolderAdapter byId = new AcCreateFolderAdapter();
		// The second folder is addressed by the id of the first, so the first call must have
		// finished and created it.
		byId.setWorkingFolderId(VOL.byPath("/Home/Administrator/t5made").id);
		byId.setName("inner");
		run(byId);

		AcGetFolderItemsAdapter list = new AcGetFolderItemsAdapter();
		list.setFolderName("/Home/Administrator/t5made");
		run(list);
		// Only "inner" is listed, so exactly one child was created under the new folder.
		assertEquals("[inner]", names(list.getFiles()).toString());
		assertEquals("made by name", VOL.byPath("/Home/Administrator/t5made").description);
	}

	@Test
	public void movesAndCopiesFiles() {
		VOL.folder("/t5move");
		VOL.folder("/t5move/To");
		Volume.Item file = VOL.file("/t5move/r.rptdesign", "r".getBytes(), "R");
		// The target "To" is resolved relative to the working folder. The assertion reads the same
		// Item object, so a move updates the existing entry in place.
		run(new AcMoveFileFolderAdapter(new MoveFile("/t5move", "r.rptdesign", null, "To"), null));
		assertEquals("/t5move/To/r.rptdesign", file.path);
		// The copy picks its source by id and names an absolute target. Both the description and
		// the original stay in place.
		run(new AcMoveFileFolderAdapter(null, new CopyFile(null, null, strings(file.id), "/t5move/copy.rptdesign")));
		assertEquals("R", VOL.byPath("/t5move/copy.rptdesign").description);
		assertNotNull(VOL.byPath("/t5move/To/r.rptdesign"));

		// a folder is copied with what it holds
		VOL.folder("/t5move/To/Sub");
		VOL.file("/t5move/To/Sub/s.txt", "s".getBytes(), null);
		// Copying a folder copies the whole subtree: nested file bytes and the file description
		// reach the new location.
		run(new AcMoveFileFolderAdapter(null, new CopyFile("/t5move", "To", null, "/Home/Administrator/ToCopy")));
		AcGetFolderItemsAdapter list = new AcGetFolderItemsAdapter();
		list.setFolderName("/Home/Administrator/ToCopy");
		run(list);
		assertEquals("[r.rptdesign, Sub]", names(list.getFiles()).toString());
		assertEquals("R", VOL.byPath("/Home/Administrator/ToCopy/r.rptdesign").description);
		assertArrayEquals("s".getBytes(), VOL.byPath("/Home/Administrator/ToCopy/Sub/s.txt").content);
	}

	@Test
	public void updatesFilesAndLinkedFolderThenDeletes() {
		VOL.folder("/t5upd");
		VOL.folder("/t5upd/Linked");
		Volume.Item a = VOL.file("/t5upd/a.rptdesign", new byte[0], null);
		Volume.Item b = VOL.file("/t5upd/b.rptdesign", new byte[0], null);
		Volume.Item linked = VOL.file("/t5upd/Linked/c.rptdocument", new byte[0], null);
		linked.permissions.put("old", "V");
		// Files a (by name) and b (by id) get the set permissions plus the granted ones. The file
		// in the second, linked folder keeps its existing "old" entry and gains Administrator but
		// not guest.
		AcUpdateFileAdapter u = new AcUpdateFileAdapter(true);
		u.setWorkingFolderName("/t5upd", "/t5upd/Linked");
		u.setDescription("updated");
		u.setFileAccess(FileAccess.Shared);
		u.setPermission(new Permission[] {new Permission("Administrator", "VRW")}, false);
		u.setGrantPermission(new Permission[] {new Permission("guest", "V")});
		u.setNameList(new String[] {"a.rptdesign"});
		u.setIDList(new String[] {b.id});
		run(u);
		assertEquals("updated", a.description);
		assertEquals("Shared", b.accessType);
		// The comparison is against the map's toString, so entry order is checked as well as
		// content.
		assertEquals("{Administrator=VRW, guest=V}", b.permissions.toString());
		assertEquals("updated", linked.description);
		assertEquals("{old=V, Administrator=VRW}", linked.permissions.toString());

		UpdateFile update = new UpdateFile();
		update.setWorkingFolderName("/t5upd");
		update.setNameList(strings("a.rptdesign"));
		update.setUpdateFileOperationGroup(new UpdateFileOperationGroup(new UpdateFileOperation[] {new UpdateFileOperation(new File(), null, null)}));
		// The description is set after construction through the getter; the "again" check confirms
		// the getter hands back the same File that was put in.
		update.getUpdateFileOperationGroup().getUpdateFileOperation(0).getSetAttributes().setDescription("again");
		AcAdministrateAdapter admin = new AcAdministrateAdapter();
		admin.setUpdateFile(update);
		run(admin);
		assertEquals("again", a.description);
		admin = new AcAdministrateAdapter();
		// Deleting the folder also removes the file it held, checked by both path and id.
		admin.setDeleteFile(new DeleteFile("/t5upd", "Linked", null));
		run(admin);
		assertNull(VOL.byPath("/t5upd/Linked"));
		assertNull(VOL.byId(linked.id));
	}

	@Test
	public void uploadsThenDownloadsEmbeddedAndAsAttachment() {
		// The bytes must come back unchanged in both the embedded and the attachment download.
		byte[] data = {0, 1, (byte) 0xC3, (byte) 0xA9, 13, 10, '-', '-'};
		NewFile nf = new NewFile();
		nf.setName("/Home/Administrator/t5up.dat");
		UploadFileResponse up = (UploadFileResponse) run(new AcUploadFileAdapter(nf, new Attachment("up", data, "en_US", "application/octet-stream")));
		// A new upload starts at version 1.
		assertEquals(1, VOL.byId(up.getFileId()).version);
		for (boolean embedded : new boolean[] {true, false}) {
			AcDownloadFileAdapter down = new AcDownloadFileAdapter(embedded);
			down.setFileId(up.getFileId());
			DownloadFileResponse r = (DownloadFileResponse) run(down);
			assertEquals("/Home/Administrator/t5up.dat", r.getFile().getName());
			assertArrayEquals(data, r.getContent().getContentData());
		}
	}

	@Test
	public void aFailedProfileUploadIsReported() {
		// Uploading a profile for a user with no such home fails. The call returns null and the
		// error key is 3072.
		AcSaveUserProfileAdapter save = new AcSaveUserProfileAdapter("Nobody", new ProfileBean(), "en_US");
		assertNull(StandIn.run(save));
		assertEquals("3072", save.getErrorObj().getKey());
	}

	@Test
	public void savesAndLoadsTheUserProfile() {
		ProfileBean saved = new ProfileBean();
		saved.setSkin("tan");
		saved.setView("Detail");
		saved.setDashboardTemplateType("custom");
		saved.setShowFilters(true);
		saved.setUseDefaultAutoSaveSettings(false);
		saved.setAutoSaveDashboard(true);
		saved.setAutoSaveDashboardDelay("5");
		// Saving twice must still leave exactly one .profile in the home folder, so the second
		// save replaces the first.
		for (int i = 0; i < 2; i++)
			assertNotNull(run(new AcSaveUserProfileAdapter("Administrator", saved, "en_US")));
		assertEquals(1, VOL.list("/Home/Administrator").stream().filter(f -> f.getName().equals(".profile")).count());

		ProfileBean loaded = new ProfileBean();
		AcLoadUserProfileAdapter load = new AcLoadUserProfileAdapter("Administrator", loaded);
		run(load);
		assertTrue(load.isProfileExist());
		assertEquals("tan", loaded.getSkin());
		assertEquals("Detail", loaded.getView());
		assertEquals("custom", loaded.getDashboardTemplateType());
		assertTrue(loaded.isShowFilters());
		assertFalse(loaded.isUseDefaultAutoSaveSettings());
		assertEquals("5", loaded.getAutoSaveDashboardDelay());

		// Loading for an unknown user is not an error: isProfileExist is false and the passed bean
		// keeps its default null fields.
		AcLoadUserProfileAdapter none = new AcLoadUserProfileAdapter("nobody", new ProfileBean());
		run(none);
		assertFalse(none.isProfileExist());
		assertNull(none.getProfileBean().getSkin());
	}

	@Test
	public void readsMetadataOfAVersion() {
		AcGetMetaDataAdapter meta = new AcGetMetaDataAdapter();
		// The ";1" suffix selects a version, and the null value asks for that one property. The
		// response holds exactly one pair.
		meta.setFileName("/Resources/Sales.rptdesign;1");
		meta.setNameValuePair("Description", null);
		GetMetaDataResponse r = (GetMetaDataResponse) run(meta);
		NameValuePair p = r.getMetaData().getNameValuePair(0);
		assertEquals("Description=Sales report design", p.getName() + "=" + p.getValue());
		assertEquals(1, r.getMetaData().getNameValuePair().length);
	}

	@Test
	public void folderThatDoesNotExistGivesItsErrorObject() {
		AcCreateFolderAdapter create = new AcCreateFolderAdapter();
		// execute is called directly instead of through run, so the null result and the error
		// object can be checked.
		create.setParameterHandler(StandIn.handler());
		create.setWorkingFolderName("/NoSuchFolder");
		create.setName("x");
		assertNull(create.execute());
		assertEquals("3072", create.getErrorObj().getKey());
		// The first error argument is the missing working folder, and nothing is created under it.
		assertEquals("/NoSuchFolder", create.getErrorObj().getArguments()[0]);
		assertNull(VOL.byPath("/NoSuchFolder/x"));
	}
}
