/*
 * Signs in to a local server with a password, then prints the returned AuthId, or the adapter's
 * error message when execute gives null.
 */
import com.obvivio.reportcast.idapiadapter.SystemLoginAdapter;
import com.obvivio.schemas.SystemLoginResponse;

/** Signs in to the stand-in server running at http://localhost:8000. */
public class LoginExample {
	public static void main(String[] args) {
		SystemLoginAdapter login = new SystemLoginAdapter();
		login.setParameters("http://localhost:8000", null);
		login.setPassword("secret");
		SystemLoginResponse r = (SystemLoginResponse) login.execute();
		// A null response counts as failure, so getErrorObj is read only in that case.
		System.out.println(r != null ? "AuthId: " + r.getAuthId() : "Error: " + login.getErrorObj().getMessage());
	}
}
