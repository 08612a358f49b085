<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<jsp:useBean id="info" scope="request" class="sample2.InfoAction"/>
<html>
<head><title>ユーザ情報</title></head>
<body>
<h1>ユーザ情報</h1>
<table>
<tr><td>ユーザID</td><td><c:out value="${info.userId}"/></td></tr>
<tr><td>名前</td><td><c:out value="${info.name}"/></td></tr>
<tr><td>コメント</td><td><c:out value="${info.comment}"/></td></tr>
<tr><td>更新日</td><td><c:out value="${info.updateDate}"/></td></tr>
</table>
<h2>更新</h2>
<form method="post" action="<%= info.PATH %>">
<input type="hidden" name="action" value="update">
<input type="hidden" name="uid" value="<c:out value="${info.userId}"/>">
<table>
<tr><td>パスワード</td><td><input type="password" name="password" value="<c:out value="${info.password}"/>"></td></tr>
<tr><td>名前</td><td><input type="text" name="name" value="<c:out value="${info.name}"/>"></td></tr>
<tr><td>コメント</td><td><input type="text" name="comment" value="<c:out value="${info.comment}"/>"></td></tr>
</table>
<input type="submit" value="更新">
</form>
</body>
</html>
