/*
 * Part of the stand-in repository/report server (a plain stand-in for the real host program, which
 * is not rebuilt): files and folders: browse, select, details, permissions, create, move, copy, update, delete, upload, download, metadata.
 */
package com.obvivio.standin;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.obvivio.schemas.*;

public class FileOps {
   private final StandInServer server;

   public FileOps(StandInServer server) {
      this.server = server;
   }

   private Volume vol() {
      return server.getVolume();
   }

   public GetFolderItemsResponse getFolderItems(GetFolderItems r, Exchange call) {
      Volume.Item folder = folder(r.getFolderName(), null);
      List<Volume.Item> found = search(folder.path, r.getSearch(), false, Boolean.TRUE.equals(r.getLatestVersionOnly()));
      return new GetFolderItemsResponse(new ArrayOfFile(files(fetch(found, r.getSearch()), r.getResultDef(), false)));
   }

   public SelectFilesResponse selectFiles(SelectFiles r, Exchange call) {
      Volume.Item folder = folder(r.getWorkingFolderName(), r.getWorkingFolderId());
      boolean latest = Boolean.TRUE.equals(r.getLatestVersionOnly());
      List<Volume.Item> found;
      if (r.getName() != null) {
         String path = Volume.resolve(folder.path, r.getName());
         FileSearch byName = new FileSearch();
         byName.setCondition(new FileCondition(FileField.Name, path.substring(path.lastIndexOf('/') + 1)));
         found = vol().byPath(Volume.parent(path)) == null ? new ArrayList<Volume.Item>() : search(Volume.parent(path), byName, false, latest);
      } else {
         found = search(folder.path, r.getSearch(), Boolean.TRUE.equals(r.getRecursive()), latest);
      }
      SelectFilesResponse answer = new SelectFilesResponse();
      answer.setTotalCount((long)found.size());
      found = fetch(found, r.getSearch());
      answer.setItemList(new ArrayOfFile(files(found, r.getResultDef(), true)));
      if (r.getContent() != null) {
         List<FileContent> contents = new ArrayList<FileContent>();
         for (Volume.Item i : found) {
            if (!i.folder) {
               contents.add(new FileContent(new Attachment(i.path, i.content, null, null)));
            }
         }
         answer.setContentItemList(new ArrayOfFileContent(contents.toArray(new FileContent[0])));
      }
      return answer;
   }

   public GetFileDetailsResponse getFileDetails(GetFileDetails r, Exchange call) {
      Volume.Item item = vol().item(r.getFileId(), r.getFileName());
      GetFileDetailsResponse answer = new GetFileDetailsResponse(file(item, r.getResultDef(), true), null);
      if (has(r.getResultDef(), "ACL")) {
         answer.setACL(new ArrayOfPermission(acl(item).toArray(new Permission[0])));
      }
      return answer;
   }

   /** Pages through the ACL: the fetch handle is the position of the next page. */
   public GetFileACLResponse getFileACL(GetFileACL r, Exchange call) {
      List<Permission> acl = acl(vol().item(r.getFileId(), r.getFileName()));
      if (Boolean.FALSE.equals(r.getFetchDirection())) {
         Collections.reverse(acl);
      }
      if (r.getCountLimit() != null && r.getCountLimit() > 0 && acl.size() > r.getCountLimit()) {
         acl = acl.subList(0, r.getCountLimit());
      }
      int from = r.getFetchHandle() == null ? 0 : Integer.parseInt(r.getFetchHandle());
      int to = r.getFetchSize() == null || r.getFetchSize() <= 0 ? acl.size() : Math.min(acl.size(), from + r.getFetchSize());
      return new GetFileACLResponse(new ArrayOfPermission(acl.subList(Math.min(from, to), to).toArray(new Permission[0])),
            to < acl.size() ? String.valueOf(to) : null, acl.size());
   }

   /**
    * Runs each operation's parts in turn, each by the handler method named as the part's class
    * (deleteJob(DeleteJob, Exchange) and so on).
    */
   public AdministrateResponse administrate(Administrate r, Exchange call) throws Exception {
      for (AdminOperation op : r.getAdminOperation() == null ? new AdminOperation[0] : r.getAdminOperation()) {
         for (Field f : AdminOperation.class.getDeclaredFields()) {
            f.setAccessible(true);
            Object part = Modifier.isStatic(f.getModifiers()) ? null : f.get(op);
            if (part != null) {
               String name = part.getClass().getSimpleName();
               server.invoke(Character.toLowerCase(name.charAt(0)) + name.substring(1), part, part.getClass(), call);
            }
         }
      }
      return new AdministrateResponse();
   }

   public void createFolder(CreateFolder r, Exchange call) {
      String path = Volume.resolve(folder(r.getWorkingFolderName(), r.getWorkingFolderId()).path, r.getFolderName());
      if (vol().byPath(path) != null) {
         throw new StandInFault("3073", "The file or folder " + path + " already exists.", path);
      }
      folder(Volume.parent(path), null);
      vol().folder(path).description = r.getDescription();
   }

   public void updateFile(UpdateFile r, Exchange call) {
      List<Volume.Item> targets = select(r.getWorkingFolderName(), null, r.getNameList(), r.getIdList(), r.getSearch(), r.getRecursive());
      UpdateFileOperation[] ops = r.getUpdateFileOperationGroup() == null ? null : r.getUpdateFileOperationGroup().getUpdateFileOperation();
      for (UpdateFileOperation op : ops == null ? new UpdateFileOperation[0] : ops) {
         for (Volume.Item i : targets) {
            File a = op.getSetAttributes();
            if (a != null && a.getDescription() != null) {
               i.description = a.getDescription();
            }
            if (a != null && a.getAccessType() != null) {
               i.accessType = a.getAccessType().getValue();
            }
            if (op.getSetPermissions() != null) {
               i.permissions.clear();
            }
            for (ArrayOfPermission p : new ArrayOfPermission[] {op.getSetPermissions(), op.getGrantPermissions()}) {
               for (Permission one : p == null || p.getPermission() == null ? new Permission[0] : p.getPermission()) {
                  i.permissions.put(one.getUserName(), one.getAccessRight());
               }
            }
         }
      }
   }

   public void deleteFile(DeleteFile r, Exchange call) {
      for (Volume.Item i : select(r.getWorkingFolderName(), r.getName(), null, r.getIdList(), null, false)) {
         for (Volume.Item sub : vol().all()) {
            if (sub == i || i.folder && sub.path.startsWith(i.path + "/")) {
               vol().remove(sub);
            }
         }
      }
   }

   /** Moves into the target folder, or to the target name when no folder has it. */
   public void moveFile(MoveFile r, Exchange call) {
      for (Volume.Item i : select(r.getWorkingFolderName(), r.getName(), null, r.getIdList(), null, false)) {
         String from = i.path, to = target(r.getWorkingFolderName(), r.getTarget(), i);
         for (Volume.Item sub : vol().all()) {
            if (sub.path.equals(from) || sub.path.startsWith(from + "/")) {
               sub.path = to + sub.path.substring(from.length());
            }
         }
      }
   }

   public void copyFile(CopyFile r, Exchange call) {
      for (Volume.Item i : select(r.getWorkingFolderName(), r.getName(), null, r.getIdList(), null, false)) {
         String from = i.path, to = target(r.getWorkingFolderName(), r.getTarget(), i);
         // a folder is copied with everything under it, each file with every version
         for (Volume.Item sub : i.folder ? vol().all() : Collections.singletonList(i)) {
            if (sub == i || sub.path.startsWith(from + "/")) {
               String path = to + sub.path.substring(from.length());
               Volume.Item copy = sub.folder ? vol().folder(path) : vol().file(path, sub.content, null);
               copy.description = sub.description;
               copy.accessType = sub.accessType;
               copy.permissions.putAll(sub.permissions);
            }
         }
      }
   }

   /** Content comes in the request body or as the MIME part that the attachment's ContentId names. */
   public UploadFileResponse uploadFile(UploadFile r, Exchange call) {
      String path = Volume.resolve("/", r.getNewFile().getName());
      folder(Volume.parent(path), null);
      Attachment a = r.getContent();
      byte[] data = a == null ? null : a.getContentData() != null ? a.getContentData() : call.attachment(a.getContentId());
      Volume.Item latest = vol().byPath(path);
      if (latest != null && Boolean.TRUE.equals(r.getNewFile().getReplaceExisting())) {
         vol().remove(latest);
      }
      Volume.Item item = vol().file(path, data, null);
      if (latest != null && has(r.getCopyFromLatestVersion(), "Description")) {
         item.description = latest.description;
      }
      if (latest != null && has(r.getCopyFromLatestVersion(), "Permissions")) {
         item.permissions.putAll(latest.permissions);
      }
      long max = r.getNewFile().getMaxVersions();
      for (Volume.Item old : vol().all()) {
         if (max > 0 && old.path.equals(path) && old.version <= item.version - max) {
            vol().remove(old);
         }
      }
      return new UploadFileResponse(item.id);
   }

   /** Embedded, the content travels in the body; else as a MIME part that ContentData refers to. */
   public DownloadFileResponse downloadFile(DownloadFile r, Exchange call) {
      Volume.Item item = vol().item(r.getFileId(), r.getFileName());
      if (item.folder) {
         throw StandInFault.missing(item.path);
      }
      boolean embedded = Boolean.TRUE.equals(r.getDownloadEmbedded());
      if (!embedded) {
         call.attach(item.id, item.content);
      }
      return new DownloadFileResponse(file(item, null, true), new Attachment(item.id, embedded ? item.content : null, null, null));
   }

   /** The file's attributes that the components name, or all of them. */
   public GetMetaDataResponse getMetaData(GetMetaData r, Exchange call) {
      ObjectIdentifier o = r.getObject();
      Volume.Item item = vol().item(null, Volume.versioned(o.getName(), o.getVersion()));
      if (o.getType() != null && !o.getType().equalsIgnoreCase(item.fileType)) {
         throw StandInFault.missing(o.getName());
      }
      String[][] all = {{"Name", item.path}, {"FileType", item.fileType}, {"Version", String.valueOf(item.version)},
            {"Description", item.description}, {"Owner", item.owner}, {"Size", String.valueOf(item.content.length)}};
      List<NameValuePair> pairs = new ArrayList<NameValuePair>();
      NameValuePair[] asked = r.getComponent() == null ? null : r.getComponent().getNameValuePair();
      for (String[] p : all) {
         boolean wanted = asked == null;
         for (NameValuePair a : asked == null ? new NameValuePair[0] : asked) {
            wanted |= p[0].equalsIgnoreCase(a.getName());
         }
         if (wanted) {
            pairs.add(new NameValuePair(p[0], p[1]));
         }
      }
      return new GetMetaDataResponse(new ArrayOfNameValuePair(pairs.toArray(new NameValuePair[0])));
   }

   private Volume.Item folder(String name, String id) {
      Volume.Item f = name != null && name.length() > 0 ? vol().byPath(Volume.resolve("/", name)) : id != null && id.length() > 0 ? vol().byId(id) : vol().byPath("/");
      if (f == null || !f.folder) {
         throw StandInFault.missing(name != null && name.length() > 0 ? name : id);
      }
      return f;
   }

   private List<Volume.Item> select(String folderName, String name, ArrayOfString names, ArrayOfString ids, FileSearch search, boolean recursive) {
      Volume.Item folder = folder(folderName, null);
      List<Volume.Item> found = new ArrayList<Volume.Item>();
      List<String> all = new ArrayList<String>();
      if (name != null) {
         all.add(name);
      }
      if (names != null && names.getString() != null) {
         all.addAll(Arrays.asList(names.getString()));
      }
      for (String n : all) {
         found.add(vol().item(null, Volume.resolve(folder.path, n)));
      }
      for (String id : ids == null || ids.getString() == null ? new String[0] : ids.getString()) {
         found.add(vol().item(id, null));
      }
      if (search != null) {
         found.addAll(search(folder.path, search, recursive, false));
      }
      return found;
   }

   /** The destination of an item moved or copied to target: into it when it is a folder. */
   private String target(String folderName, String target, Volume.Item item) {
      String to = Volume.resolve(folder(folderName, null).path, target);
      Volume.Item t = vol().byPath(to);
      if (t != null && t.folder) {
         to = Volume.resolve(to, item.getName());
      }
      folder(Volume.parent(to), null);
      return to;
   }

   private List<Volume.Item> search(String folder, FileSearch search, boolean recursive, boolean latestOnly) {
      List<String> patterns = new ArrayList<String>();
      if (search != null && search.getCondition() != null) {
         patterns.add(search.getCondition().getMatch());
      }
      FileCondition[] more = search == null || search.getConditionArray() == null ? null : search.getConditionArray().getFileCondition();
      for (FileCondition c : more == null ? new FileCondition[0] : more) {
         patterns.add(c.getMatch());
      }
      List<Volume.Item> found = new ArrayList<Volume.Item>();
      for (Volume.Item i : vol().list(folder)) {
         boolean ok = !latestOnly || vol().byPath(i.path) == i;
         for (String p : patterns) {
            ok &= Volume.matches(i.getName(), p);
         }
         if (ok) {
            found.add(i);
         }
         if (recursive && i.folder) {
            found.addAll(search(i.path, search, true, latestOnly));
         }
      }
      return found;
   }

   private static List<Volume.Item> fetch(List<Volume.Item> found, FileSearch search) {
      Integer size = search == null ? null : search.getFetchSize();
      return size == null || size <= 0 || found.size() <= size ? found : found.subList(0, size);
   }

   private static File[] files(List<Volume.Item> items, ArrayOfString resultDef, boolean fullPath) {
      File[] files = new File[items.size()];
      for (int i = 0; i < files.length; i++) {
         files[i] = file(items.get(i), resultDef, fullPath);
      }
      return files;
   }

   /** Id, name, type and version always; description and access type when the result definition names them. */
   static File file(Volume.Item i, ArrayOfString resultDef, boolean fullPath) {
      File f = new File();
      f.setId(i.id);
      f.setName(fullPath ? i.path : i.getName());
      f.setFileType(i.folder ? "Directory" : i.fileType);
      f.setVersion(i.folder ? null : i.version);
      if (resultDef == null || has(resultDef, "Description")) {
         f.setDescription(i.description);
      }
      if (resultDef == null || has(resultDef, "AccessType")) {
         f.setAccessType(FileAccess.fromValue(i.accessType));
      }
      return f;
   }

   private static List<Permission> acl(Volume.Item item) {
      List<Permission> acl = new ArrayList<Permission>();
      for (Map.Entry<String, String> e : item.permissions.entrySet()) {
         acl.add(new Permission(e.getKey(), e.getValue()));
      }
      return acl;
   }

   private static boolean has(ArrayOfString list, String name) {
      return list != null && list.getString() != null && Arrays.asList(list.getString()).contains(name);
   }
}
