package com.edu.eduapp.xmpp.common;

import java.util.Objects;

/**
 * A department chosen in a contact picker: its id, head count and name. Two are equal when all three
 * are.
 */
public class CommonDept {
    private final String deptId;
    private final int deptNumber;
    private final String deptName;

    public CommonDept(String deptId, int deptNumber, String deptName) {
        this.deptId = deptId;
        this.deptNumber = deptNumber;
        this.deptName = deptName;
    }

    public String getDeptId() { return deptId; }
    public int getDeptNumber() { return deptNumber; }
    public String getDeptName() { return deptName; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CommonDept)) return false;
        CommonDept that = (CommonDept) o;
        // deptNumber is part of equality, so the same department with another head count is a
        // different value, in sets and maps as well.
        return deptNumber == that.deptNumber && Objects.equals(deptId, that.deptId) && Objects.equals(deptName, that.deptName);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares, so equal departments always have equal
        // hashes.
        return Objects.hash(deptId, deptNumber, deptName);
    }
}
