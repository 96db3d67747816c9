/*
 * Three roles in declaration order, with OWNER at ordinal 0 and PRIMARY_TENANT at 2.
 */
package com.garnolio.icommunity.utils

/**
 * Who is registering: the unit's owner, a member of the owner's family, or the unit's tenant.
 */
enum class UserTypeCase {
    OWNER,
    RESIDENT,
    PRIMARY_TENANT
}
