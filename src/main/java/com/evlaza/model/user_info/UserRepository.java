/*
 * Repository for user data that combines the remote UserInfoApi with the local UserDao. Calls that
 * change the account on the server (bind and patch) write the returned Self into the DAO through
 * doOnNext before subscribers receive it. refreshUser stores the fetched user through mUserSaver.
 * Local reads go straight to the DAO, wrapped in Rx types so they run when subscribed.
 */
package com.evlaza.model.user_info;

import com.evlaza.model.db.user.User;
import com.evlaza.model.db.user.UserDao;
import com.evlaza.model.user_info.types.ApiUser;
import com.evlaza.model.user_info.types.Self;
import com.evlaza.model.user_info.types.SelfUpdateParam;
import com.evlaza.model.user_info.types.facebook.FacebookUser;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

@Singleton public class UserRepository {
	private static final long [] EMPTY = new long[0];

	private final UserInfoApi mUserInfoApi;
	private final UserDao mUserDao;
	/**
	 * Reused by refreshUser. It changes the ApiUser it receives in place before storing it.
	 */
	private Consumer<ApiUser> mUserSaver;

	@Inject
	public UserRepository(UserInfoApi userInfoApi, UserDao userDao) {
		mUserInfoApi = userInfoApi;
		mUserDao = userDao;
		// Status is reset to 0 before insert.
		mUserSaver = user -> {
			user.setStatus(0);
			mUserDao.insertAll(user);
		};
	}

	// MD5 hex of the concatenated uids of the locally stored friends
	private String getLocalFriendsHash(List<User> friends) throws UnsupportedEncodingException {
		// Uids are joined as decimal text in the order getFriends returns them, so the same
		// friends in another order give a different hash.
		String stringToHash = "";
		for (int i = 0, size = friends.size(); i < size; i++) {
			stringToHash += friends.get(i).getUid();
		}

		// MD5 gives 16 bytes, which encodeHex turns into 32 hex characters.
		return new String(Hex.encodeHex(DigestUtils.md5(stringToHash.getBytes("UTF-8")))).toLowerCase();
	}

	private Observable<String> localFriendsHash() {
		// fromCallable delays the DAO read until subscription and delivers the checked
		// UnsupportedEncodingException as onError.
		return Observable.fromCallable(() -> getLocalFriendsHash(mUserDao.getFriends()));
	}

	public Observable<Self> bindFacebook(long uid, String fbToken) {
		// The Self is stored before it reaches downstream; if insertAll throws, the stream ends
		// with that error.
		return mUserInfoApi.bindFacebook(uid, fbToken).doOnNext(mUserDao::insertAll);
	}

	public Observable<Self> bindGoogle(long uid, String googleIdToken) {
		return mUserInfoApi.bindGoogle(uid, googleIdToken).doOnNext(mUserDao::insertAll);
	}

	public Observable<Self> bindPhone(long uid, String phone, String code) {
		return mUserInfoApi.bindPhone(uid, phone, code).doOnNext(mUserDao::insertAll);
	}

	public Observable<List<User>> localFriends() {
		return Observable.fromCallable(() -> {
			List<User> users = mUserDao.getFriends();
			// RxJava 2 streams cannot emit null, so a null from the DAO is replaced with an empty
			// list instead of becoming an error.
			return users != null ? users : Collections.emptyList();
		});
	}

	public Flowable<User> observeUser(long uid) {
		// The DAO's Flowable is returned as is; this makes no network call.
		return mUserDao.selectByUid(uid);
	}

	public Observable<Self> patchSelfInfo(long uid, SelfUpdateParam param) {
		return mUserInfoApi.patchSelfInfo(uid, param).doOnNext(mUserDao::insertAll);
	}

	private String[] mapFacebookArray(List<FacebookUser> friends) {
		// Ids are copied in list order, so chunk contents keep the friends' order.
		String[] array = new String[friends.size()];
		for (int i = 0; i < friends.size(); i++) {
			array[i] = friends.get(i).id();
		}
		return array;
	}

	// Splits the friends' ids into chunks of at most MAX_ARRAY_SIZE
	private List<String[]> splitFacebookArray(List<FacebookUser> friends) {
		final int MAX_ARRAY_SIZE = 20;
		// Rounds up: 45 friends give 3 chunks of 20, 20 and 5; 40 give exactly 2; an empty list
		// gives 0 chunks and an empty result.
		final int chunkCount = (int) Math.ceil(friends.size() / (double) MAX_ARRAY_SIZE);
		List<String[]> list = new ArrayList<>(chunkCount);

		for (int counter = 0; counter < chunkCount; counter++) {
			// The last chunk ends at size, because (counter + 1) * 20 can run past the list for a
			// partial chunk, and subList would then throw.
			if (counter == chunkCount - 1) {
				list.add(mapFacebookArray(friends.subList(counter * MAX_ARRAY_SIZE, friends.size())));
			}
			else {
				list.add(mapFacebookArray(friends.subList(counter * MAX_ARRAY_SIZE, (counter + 1) * MAX_ARRAY_SIZE)));
			}
		}

		return list;
	}

	public Observable<User> refreshUser(long uid) {
		// Fetches the user, stores it with status 0 through mUserSaver, then emits it as User; the
		// cast succeeds only if the ApiUser instance is a User.
		return mUserInfoApi.userInfo(uid)
				   .doOnNext(mUserSaver)
				   .map(user -> (User) user);
	}

}
