/**
 * Class represents a resource lock.
 */
public class PathlightResourceLock {
    /**
     * Raised only by grantLockTo and lowered by unlock, or by unlock and whoHasLock when no owner
     * is recorded.
     */
    boolean locked;
    boolean grantReadOnly;
    boolean lockReads;
    /**
     * Time in milliseconds of the last grant or renewal; request compares its age with duration.
     */
    long lastTouched;
    /**
     * Lease length in milliseconds: once the owner has been idle longer, request hands the lock
     * over without contacting the owner.
     */
    long duration;
    CuiUser lockOwner = null;

    /**
     * Defaults let others read while the lock is held and let anyone read while it is free.
     */
    PathlightResourceLock(long duration) {
        this.duration = duration;
        grantReadOnly = true;
        lockReads = false;

    }

    PathlightResourceLock(long duration, boolean grantReadOnly, boolean lockReads) {
        this.duration = duration;
        this.grantReadOnly = grantReadOnly;
        this.lockReads = lockReads;
    }

    /**
     * Shares the object monitor with request, so a grant cannot interleave with a request; the
     * timestamp restarts the lease.
     */
    private synchronized void grantLockTo(CuiUser requestor) {
        lockOwner = requestor;
        touch();
        locked = true;
    }

    boolean isLocked() {
        return locked;
    }

    /**
     * While free, reads are allowed unless lockReads is set; while held, anyone may read under
     * grantReadOnly, otherwise only the owner. With owner token 7 and grantReadOnly false, 7 may
     * read and 8 may not.
     */
    boolean mayIRead(int iam) {
        if (!locked)
            return !lockReads;

        if (grantReadOnly)
            return true;

        return iam == lockOwner.getToken();

    }

    /**
     * A free resource cannot be written by anyone, so a caller must first win request.
     */
    boolean mayIWrite(int iam) {
        if (!locked)
            return false;

        return iam == lockOwner.getToken();

    }

    /*
     * Returns 2 when the requestor holds the lock, 1 when the current owner
     * keeps it and read-only access is granted, 0 when the current owner keeps it.
     */
    synchronized int request(CuiUser requestor) {
        boolean approved;

        // A raised flag with no owner falls into the else branch and is treated as free.
        if (locked && lockOwner != null) {
            if (lockOwner.getToken() == requestor.getToken()) {
                touch();
                return CuiConstant.RESOURCE_PERMISSION_FULL_ACCESS;
            }
        } else {
            grantLockTo(requestor);
            return CuiConstant.RESOURCE_PERMISSION_FULL_ACCESS;

        }

        // With duration 30000 and a last touch 45000 ms ago, 45000 exceeds 30000, so the lock
        // moves without asking the owner.
        long durationLockHeld = System.currentTimeMillis() - lastTouched;
        if (durationLockHeld > duration) {
            grantLockTo(requestor);
            return CuiConstant.RESOURCE_PERMISSION_FULL_ACCESS;
        }

        // ask the current owner whether it is still alive
        try {
            approved = lockOwner.getRmiRef().sanmgrNotify("", 4000, null, null, null, null);
        }

        catch (Exception ex) {
            approved = false;
        }

        // A failed or throwing call counts as a dead owner, and the lock passes to the requestor
        // below.
        if (approved) {
            if (grantReadOnly) {
                return CuiConstant.RESOURCE_PERMISSION_READ_ONLY;
            }

            return CuiConstant.RESOURCE_PERMISSION_NO_ACCESS;
        }

        grantLockTo(requestor);

        return CuiConstant.RESOURCE_PERMISSION_FULL_ACCESS;
    }

    /**
     * Forces release by unlocking with the owner's own token; returns 0 when nothing is held.
     */
    int smash() {
        if (locked)
            return unlock(lockOwner.getToken());

        return 0;
    }

    void touch() {
        lastTouched = System.currentTimeMillis();
    }

    int unlock(int iam) {
        int errcode;

        errcode = 0;

        // Clears a flag left up with no owner, so the token check below never reads a null owner.
        if (lockOwner == null) {
            locked = false;
        }

        if (locked) {
            if (iam == lockOwner.getToken()) {
                locked = false;
                lockOwner = null;
            } else {
                // The lock stays with its owner and the caller gets BADTOKEN.
                errcode = CuiConstant.BADTOKEN;
            }
        }

        return errcode;
    }

    /**
     * Returns the owner's token, or -1 when nothing is held, after the same stale-flag repair as
     * unlock.
     */
    int whoHasLock() {
        if (lockOwner == null) {
            locked = false;
        }

        if (locked) {
            return lockOwner.getToken();
        }

        return -1;

    }
}
