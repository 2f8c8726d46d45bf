/*
 * Hashes the password given at construction with SHA-256 and writes each of the 32 digest bytes as
 * two lower-case hex digits, giving a 64-character string.
 */
package com.jallania.apptaxitaxistas.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * One-way encoding of a password: SHA-256 of its UTF-8 bytes, in lower-case hex.
 */
public class PasswordEncoder {

	private String password;

	public PasswordEncoder(String password) {
		this.password = password;
	}

	public String encode() {
		try {
			byte[] hash = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : hash) {
				// Masking with 0xFF turns a negative byte such as -1 into 255, which prints as
				// "ff" rather than a sign-extended value.
				sb.append(String.format("%02x", b & 0xFF));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide SHA-256, so this only wraps the checked exception.
			throw new IllegalStateException(e);
		}
	}
}
