/*
 * Builds one Administrate request that holds two file-update admin operations. The first updates
 * the files picked by setNameList or setIDList, with one operation for attributes and one for
 * permissions. The second is wired only when doLink is true; it searches its own working folder
 * with a Name match of "*" and can mirror the same attributes and permissions. Setters fill the
 * pre-built objects in place, so they can run in any order. Second-operation work happens only
 * when the constructor attached its UpdateFile, and invokeService sends the whole request in one
 * call.
 */
package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.AdminOperation;
import com.obvivio.schemas.Administrate;
import com.obvivio.schemas.AdministrateResponse;
import com.obvivio.schemas.ArrayOfPermission;
import com.obvivio.schemas.ArrayOfString;
import com.obvivio.schemas.File;
import com.obvivio.schemas.FileAccess;
import com.obvivio.schemas.FileCondition;
import com.obvivio.schemas.FileField;
import com.obvivio.schemas.FileSearch;
import com.obvivio.schemas.Permission;
import com.obvivio.schemas.UpdateFile;
import com.obvivio.schemas.UpdateFileOperation;
import com.obvivio.schemas.UpdateFileOperationGroup;

import java.rmi.RemoteException;

public class AcUpdateFileAdapter extends AcBaseAdapter {
    // first SOAPElement is Administrate
    private Administrate request = new Administrate();
    private AdministrateResponse response = null;
    // second SOAPElement is AdminOperation
    private AdminOperation adminOperation = new AdminOperation();

    private UpdateFile updateFile = new UpdateFile();
    private UpdateFileOperationGroup updateFileOperationGroup = new UpdateFileOperationGroup();
    private UpdateFileOperation updateFileOperation = new UpdateFileOperation();
    private UpdateFileOperation secondUpdateFileOperation = new UpdateFileOperation();
    private AdminOperation secondAdminOperation = new AdminOperation();
    private UpdateFile secondUpdateFile = new UpdateFile();
    private UpdateFileOperationGroup secondUpdateFileOperationGroup = new UpdateFileOperationGroup();
    private UpdateFileOperation secondGroupFirstOperation = new UpdateFileOperation();
    private UpdateFileOperation secondGroupSecondOperation = new UpdateFileOperation();

    // update a file :
    // property includes file description, access and permissions
    public AcUpdateFileAdapter(boolean doLink) {
        // first Administrate Operation
        updateFileOperationGroup
                .setUpdateFileOperation(new UpdateFileOperation[] {updateFileOperation,
                        secondUpdateFileOperation});
        // In each group the first operation carries attributes and the second carries permissions,
        // matching how the setters below use them.
        updateFile.setUpdateFileOperationGroup(updateFileOperationGroup);
        adminOperation.setUpdateFile(updateFile);

        // second Administrate Operation
        secondUpdateFileOperationGroup
                .setUpdateFileOperation(new UpdateFileOperation[] {secondGroupFirstOperation,
                        secondGroupSecondOperation});
        secondUpdateFile.setUpdateFileOperationGroup(secondUpdateFileOperationGroup);
        // Without doLink the second AdminOperation stays in the request array but has no
        // UpdateFile; the getUpdateFile() != null checks below rely on this to skip
        // second-operation work.
        if (doLink)
            secondAdminOperation.setUpdateFile(secondUpdateFile);
        // set them up.
        request.setAdminOperation(new AdminOperation[] {adminOperation, secondAdminOperation});
    }

    // working folder names for both operations
    public void setWorkingFolderName(String firstFolder, String secondFolder) {
        updateFile.setWorkingFolderName(firstFolder);
        // When not linked, secondFolder is ignored and no search is built.
        if (secondAdminOperation.getUpdateFile() != null) {
            secondUpdateFile.setWorkingFolderName(secondFolder);
            // fill up the condition.
            FileCondition fc = new FileCondition();
            fc.setField(FileField.Name);
            // Matching Name against "*" makes the second update's search take every name in its
            // working folder.
            fc.setMatch("*");
            FileSearch fs = new FileSearch();
            fs.setCondition(fc);
            secondUpdateFile.setSearch(fs);
        }
    }

    // FileAccess
    public void setFileAccess(FileAccess fa) {
        // first Administrate Operation
        File file = getFile(updateFileOperation);
        file.setAccessType(fa);
        updateFileOperation.setSetAttributes(file);

        // second Administrate Operation
        if (secondAdminOperation.getUpdateFile() != null) {
            File secondFile = getFile(secondGroupFirstOperation);
            secondFile.setAccessType(fa);
            secondGroupFirstOperation.setSetAttributes(secondFile);
        }
    }

    /**
     * Creates and attaches a File when none exists, so the description and access setters share
     * one object; for example, setDescription followed by setFileAccess leaves a single File with
     * both set.
     */
    public File getFile(UpdateFileOperation operation) {
        File file = operation.getSetAttributes();
        if (file == null) {
            file = new File();
            operation.setSetAttributes(file);
        }
        return file;
    }

    // sets the same description for both operations
    public void setDescription(String desc) {
        // first Administrate Operation
        File file = getFile(updateFileOperation);
        file.setDescription(desc);
        updateFileOperation.setSetAttributes(file);

        // second Administrate Operation
        if (secondAdminOperation.getUpdateFile() != null) {
            File secondFile = getFile(secondGroupFirstOperation);
            secondFile.setDescription(desc);
            secondGroupFirstOperation.setSetAttributes(secondFile);
        }
    }

    // ArrayOfPermission
    public void setPermission(Permission[] permissions) {
        ArrayOfPermission ap = new ArrayOfPermission();
        ap.setPermission(permissions);
        // Touches only the first AdminOperation, unlike the two-argument overload.
        secondUpdateFileOperation.setSetPermissions(ap);
    }

    // ArrayOfPermission
    public void setGrantPermission(Permission[] permissions) {
        ArrayOfPermission ap = new ArrayOfPermission();
        ap.setPermission(permissions);
        // Stores the list as GrantPermissions rather than SetPermissions on the same operation;
        // only the first AdminOperation is affected.
        secondUpdateFileOperation.setGrantPermissions(ap);
    }

    /**
     * The first operation always gets SetPermissions whatever replace is; replace chooses Set or
     * Grant only for the linked second operation.
     */
    public void setPermission(Permission[] permissions, boolean replace) {
        ArrayOfPermission ap = new ArrayOfPermission();
        ap.setPermission(permissions);
        secondUpdateFileOperation.setSetPermissions(ap);

        // second Administrate Operation
        if (secondAdminOperation.getUpdateFile() != null) {
            // A separate wrapper for the second operation, built around the same permissions
            // array.
            ArrayOfPermission sap = new ArrayOfPermission();
            sap.setPermission(permissions);
            if (replace)
                secondGroupSecondOperation.setSetPermissions(sap);
            else
                secondGroupSecondOperation.setGrantPermissions(sap);
        }

    }

    public void setContentRecursive(boolean recursive) {
        // second Administrate Operation
        if (secondAdminOperation.getUpdateFile() != null) {
            // Recursion applies only to the second, folder-wide update.
            secondUpdateFile.setRecursive(recursive);
        }
    }

    public void setNameList(String[] names) {
        // A null list is ignored, keeping any earlier list; names and ids go only to the first
        // UpdateFile.
        if (null != names) {
            ArrayOfString nameArray = new ArrayOfString();
            nameArray.setString(names);
            updateFile.setNameList(nameArray);
        }
    }

    public void setIDList(String[] ids) {
        if (null != ids) {
            ArrayOfString idArray = new ArrayOfString();
            idArray.setString(ids);
            updateFile.setIdList(idArray);
        }
    }

    protected Object invokeService() throws RemoteException {
        // Both admin operations travel in this single call; the response is stored, and nothing in
        // this class reads it back.
        response = proxy.getProxyPort().administrate(request);
        return response;
    }
}
