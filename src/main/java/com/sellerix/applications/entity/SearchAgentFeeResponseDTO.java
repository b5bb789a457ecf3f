/*
 * Empty serializable type that declares no fields and so holds no data.
 */
package com.sellerix.applications.entity;

import java.io.Serializable;

public class SearchAgentFeeResponseDTO implements Serializable {
}
